/*
 * Queued by scheduleSave. It runs saveState only if a save is still pending, clearing the flag
 * first so queued duplicates do nothing.
 */
package com.fenterex.android;

final class PendingSaveRunnable implements Runnable
{
    final ABTestManager manager;
    
    PendingSaveRunnable(ABTestManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run()
    {
        if (this.manager.savePending)
        {
            this.manager.savePending = false;
            this.manager.saveState();
        }
    }
}
