// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served):
// only the members the app calls. A dynamic link reaches the app as the VIEW intent's data; its
// deep link is the link's "link" parameter (a long dynamic link) or the data itself. Short links,
// which only Firebase's server resolves, are taken as they are.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    /** The intent's dynamic link, or null when it carries none. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data: Uri? = intent?.data
        val link = data?.getQueryParameter("link")?.let(Uri::parse) ?: data
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** A dynamic link as the app receives it: the deep link it carries. */
class PendingDynamicLinkData(val link: Uri?)
