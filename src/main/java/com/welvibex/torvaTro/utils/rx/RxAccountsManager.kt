/*
 * Wraps AccountManager's callback-based OAuth token request in an RxJava Observable that emits the
 * resulting future once and then completes.
 */
package com.welvibex.torvaTro.utils.rx

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.torvaTro.login.utils.Constants
import io.reactivex.Observable

object RxAccountsManager {

    fun getAuthToken(accountManager: AccountManager, account: Account): Observable<AccountManagerFuture<Bundle>> {
        // The token request runs inside create, so it starts only on subscription and runs again
        // for each new subscriber.
        val observable: Observable<AccountManagerFuture<Bundle>> = Observable.create<AccountManagerFuture<Bundle>> { subscriber ->
            accountManager.getAuthToken(
                    account,
                    Constants.TOKEN_TYPE_OAUTH,
                    Bundle(),
                    false,
                    {
                        // Skips emitting if the subscriber was disposed before the callback fired.
                        // Failures do not reach onError here; they show up only when the caller
                        // reads the future.
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(it)
                            subscriber.onComplete()
                        }
                    },
                    null)
        }
        return observable
    }
}
