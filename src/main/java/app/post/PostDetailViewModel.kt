package app.post

import android.app.Application

import base.BaseViewModel

import di.RepoContainer

import util.createDataFlow

class PostDetailViewModel(application: Application, repoContainer: RepoContainer):
    BaseViewModel(application, repoContainer, "post") {
        /**
         * Set in uploadPhotos; reading it before the first upload throws
         * UninitializedPropertyAccessException.
         */
        lateinit var postForm: PostForm
        val submitResult = createDataFlow(this)
        val postDetail = createDataFlow(this)

        fun uploadPhotos(photos: List<Any>, data: PostForm) {
            this.postForm = data
            // A location is sent only with a valid lat/lng; otherwise null is passed.
            val listPhotos = Repositories.photoRepository.uploadPhotos(photos, data.location?.takeIf { it.isValidLatLng() }, null)
            collectInto(photoUpload, listPhotos)
        }
    }
