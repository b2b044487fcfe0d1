package G9

/* Maps the compiled build's shrunk lambda class G9.l_2 onto the profile's edit icon click that it holds. */
typealias l_2 = app.home4.EditProfileClick
