package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.b.a_2;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zze extends a_2
  implements SignInConnectionListener
{
  /**
   * Starts with zero permits. Each onComplete adds one, and i() waits for one permit per client
   * that started sign-in.
   */
  private Semaphore o = new Semaphore(0);
  private Set<GoogleApiClient> p;

  public zze(Context paramContext, Set<GoogleApiClient> paramSet)
  {
    super(paramContext);
    this.p = paramSet;
  }

  private final Void i()
  {
    Iterator<GoogleApiClient> localIterator = this.p.iterator();
    int i = 0;

    while (localIterator.hasNext()) {
      // Counts only clients whose maybeSignIn returned true, because only those are expected to
      // call onComplete.
      if (localIterator.next().maybeSignIn(this))
      {
        i++;
      }
    }

    try
    {
      // Waits at most 5 seconds. The timeout result is ignored, and the load returns null either
      // way.
      this.o.tryAcquire(i, 5L, TimeUnit.SECONDS);
    }
    catch (InterruptedException localInterruptedException)
    {
      Log.i("GACSignInLoader", "Unexpected InterruptedException", localInterruptedException);
      // Restores the interrupt flag so code further up still sees the interruption.
      Thread.currentThread().interrupt();
    }
    return null;
  }

  @Override
  protected final void e()
  {
    // Drops permits left over from an earlier load, so stale completions cannot satisfy the new
    // wait.
    this.o.drainPermits();
    forceLoad();
  }

  @Override
  public final Object loadInBackground()
  {
    return i();
  }

  @Override
  public final void onComplete()
  {
    this.o.release();
  }
}
