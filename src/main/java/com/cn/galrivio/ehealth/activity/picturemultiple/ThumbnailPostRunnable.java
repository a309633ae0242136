/*
 * Runs on the cache's handler thread and hands the loader's view, its bitmap (which may be null)
 * and sourcePath to the callback.
 */
package com.cn.galrivio.ehealth.activity.picturemultiple;

final class ThumbnailPostRunnable implements Runnable
{
  final ThumbnailLoader loader;

  ThumbnailPostRunnable(ThumbnailLoader thumbnailLoader)
  {
    this.loader = thumbnailLoader;
  }

  @Override
  public final void run()
  {
    loader.callback.imageLoad(loader.view, loader.bitmap, new Object[] { loader.sourcePath });
  }
}
