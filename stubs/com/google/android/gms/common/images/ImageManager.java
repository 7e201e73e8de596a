/*
 * Stand-in for Play Services' ImageManager (not served): only the executor that ImageManager$c
 * hands its loading work to.
 */
package com.google.android.gms.common.images;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageManager {
	final ExecutorService e = Executors.newSingleThreadExecutor();
}
