package cz.ixderen.arthur.data.model.response

import androidx.annotation.Keep

/** The backend's answer to hiding an announcement; the app reads nothing of it. */
@Keep
class HideAnnoucmentResponse
