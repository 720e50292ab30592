/*
 * Passes a stored download error and the handler's file name to its listener; it is posted to run
 * after the 500 ms file deletion.
 */
package com.lorriro.Utils;

class DownloadFailureRunnable implements Runnable
{
    final DownloadCompletionHandler handler;
    final Exception error;

    DownloadFailureRunnable(DownloadCompletionHandler handler, Exception error)
    {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run()
    {
        handler.listener.onFailure(error, handler.fileName);
    }
}
