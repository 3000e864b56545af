package com.mellavel.id.data.net

/**
 * The app's own API on the server; the app calls none of it yet.
 */
interface MainApi
