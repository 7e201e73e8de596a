/*
 * Receives a result bundle holding a file descriptor and passes it, with the stored Uri and
 * manager, to a new c task run on that manager's executor.
 */
package com.google.android.gms.common.images;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;

import java.util.ArrayList;

final class ImageManager$c extends ResultReceiver {
    boolean a;
    ImageManager b;
    private Uri c;
    ArrayList d;

    @Override
    public void onReceiveResult(final int resultCode, final Bundle resultData) {
        final ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) resultData.getParcelable("com.google.android.gms.extra.fileDescriptor");
        // Hand the received file descriptor to the manager's executor for loading
        b.e.execute(new c(b, c, parcelFileDescriptor));
    }

    protected ImageManager$c() {
        // With a null Handler, ResultReceiver calls onReceiveResult on whatever thread sends the
        // result.
        super((Handler)null);
    }
}
