/*
 * Stand-in for Play Services' image loading task (not served): the Runnable that ImageManager$c
 * hands a received file descriptor to. It decodes the image and closes the descriptor.
 */
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

final class c implements Runnable {
	private final ParcelFileDescriptor descriptor;
	Bitmap bitmap;

	c(ImageManager manager, Uri uri, ParcelFileDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public void run() {
		if (descriptor == null) return;
		bitmap = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
		try {
			descriptor.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
