// Stand-in for the sign-in service behind the Mine page's login (not served): nobody is signed in;
// only a test's own call to [answerNextSignIn] makes the next sign-in return the user it gives.
package signin

import android.app.Activity
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User

object SignInService {
    private var next: Pair<User, AuthTokenInfo>? = null

    fun answerNextSignIn(user: User, token: AuthTokenInfo) {
        next = user to token
    }

    fun signIn(activity: Activity, callback: (User?, AuthTokenInfo?) -> Unit) {
        val answer = next
        next = null
        callback(answer?.first, answer?.second)
    }
}
