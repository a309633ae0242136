package com.cn.galrivio.ehealth.util.cropimg;

import java.util.concurrent.ExecutionException;

/**
 * Interface representing a handle to a background job.
 */
public interface Cancelable<T> {
    /**
     * Both waits can be interrupted; get also reports job failure.
     */
    public void await() throws InterruptedException;
    public T get() throws InterruptedException, ExecutionException;
    public boolean requestCancel();
}
