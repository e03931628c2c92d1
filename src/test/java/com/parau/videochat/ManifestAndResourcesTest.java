package com.parau.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import androidx.test.core.app.ApplicationProvider;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manifest and the resource apk as the app reads them, ids written as numbers included. */
@RunWith(RobolectricTestRunner.class)
public class ManifestAndResourcesTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void numericIdsInTheCodeResolveToTheirResources() throws Exception {
        Resources res = context.getResources();
        // BindPhoneActivity shows the mirrored arrow by number in right-to-left layouts
        assertEquals("phone_bind_arrow_rtl", res.getResourceEntryName(2131232262));
        assertTrue(res.getDrawable(2131232262, null) instanceof BitmapDrawable);
        // MessageChatUserFooter swaps the send background by number; the named copy uses ic_send
        assertEquals(R.drawable.ic_send, 2131232004);
        // ChatUtils.startRingtone plays android.resource://com.parau.videochat/2131820553
        try (InputStream sound = res.openRawResource(2131820553)) {
            byte[] head = new byte[4];
            assertEquals(4, sound.read(head));
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
        assertEquals("Resend in 9s", res.getString(R.string.resend_code, 9));
    }

    @Test
    public void manifestThemesAndBundledCaLoad() throws Exception {
        ComponentName prompt = new ComponentName(context,
                "com.lorvavan.chat.module.login.accountkit.BindPhoneTransparentActivity");
        assertEquals(R.style.AppTheme_Translucent,
                context.getPackageManager().getActivityInfo(prompt, 0).getThemeResource());
        // CAKeyStoreUtils trusts the backend through this certificate
        try (InputStream in = context.getAssets().open("ca.crt.der")) {
            X509Certificate ca = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            assertTrue(ca.getBasicConstraints() >= 0);
        }
        assertNotNull(context.getAssets().open("bi_default.json"));
    }
}
