package app.profile.ui

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

// Maps the names that ProfileUiHelpers uses onto the tree's own: Data without its type argument,
// the data models' Java-style getters onto their Kotlin properties, and the compiled build's
// shrunk GoogleSignInOptions.Builder members onto play-services-base's public API.

typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

fun GalleryItemV2.getVideo0Url() = video0Url
fun GalleryItemV2.getAudio0Url() = audio0Url
fun GalleryItemV2.getUrl() = url
fun GalleryItemV2.getAuthorProfileImage() = authorProfileImage
fun GalleryItemV2.getAuthor() = author
fun GalleryItemV2.getAuthorName() = authorName

fun ProfileToFollowSuggestion.getId() = userId
fun ProfileToFollowSuggestion.getProfileImageUrl() = profileImageUrl
fun ProfileToFollowSuggestion.getFirstname() = firstname
fun ProfileToFollowSuggestion.getLastname() = lastname

fun GoogleSignInOptions.Builder.d(): GoogleSignInOptions.Builder = requestEmail()
fun GoogleSignInOptions.Builder.c(): GoogleSignInOptions = build()
