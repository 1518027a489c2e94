/*
 * Loader that, in the background, asks each client in the set to start sign-in, counts how many
 * did, and then waits up to five seconds for that many onComplete callbacks before returning null.
 * Each callback releases one permit. onStartLoading drains leftover permits before forcing a load,
 * so callbacks from an earlier run are not counted.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zze extends AsyncTaskLoader
  implements SignInConnectionListener
{
  /**
   * Starts with zero permits. Each onComplete adds one, and signInAndWait() waits for one permit per client
   * that started sign-in.
   */
  private Semaphore permits = new Semaphore(0);
  private Set<GoogleApiClient> clients;

  public zze(Context context, Set<GoogleApiClient> clients)
  {
    super(context);
    this.clients = clients;
  }

  private final Void signInAndWait()
  {
    Iterator<GoogleApiClient> iterator = this.clients.iterator();
    int started = 0;

    while (iterator.hasNext()) {
      if (iterator.next().maybeSignIn(this))
      {
        started++;
      }
    }

    try
    {
      // Whether or not every permit arrives within five seconds, the method goes on and returns
      // null. With started at 0, the call returns at once.
      this.permits.tryAcquire(started, 5L, TimeUnit.SECONDS);
    }
    catch (InterruptedException e)
    {
      Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
      Thread.currentThread().interrupt();
    }
    return null;
  }

  @Override
  protected final void onStartLoading()
  {
    this.permits.drainPermits();
    forceLoad();
  }

  @Override
  public final Object loadInBackground()
  {
    return signInAndWait();
  }

  @Override
  public final void onComplete()
  {
    this.permits.release();
  }
}
