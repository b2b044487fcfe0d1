package app.repository

// The registration's draft as its last step sends it: the registration store's own model.
typealias RegistrationFormData = app.cache.TempRegistrationData
