// Stand-in for the TopOn splash-ad SDK (not served): the app's own skip view and its countdown listener.
package com.anythink.splashad.api

import android.view.View

class ATSplashSkipInfo(val skipView: View, val listener: ATSplashSkipInfoListener)
