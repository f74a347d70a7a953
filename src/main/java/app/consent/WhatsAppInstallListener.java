/*
 * Dialog button listener that checks whether the regular and business WhatsApp packages are
 * installed and enabled, then opens the matching store page through the prompt dialog.
 */
package app.consent;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class WhatsAppInstallListener implements DialogInterface.OnClickListener {
    public final WhatsAppPrompt.PromptDialog owner;

    public WhatsAppInstallListener(WhatsAppPrompt.PromptDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only when the fragment is attached to an activity
        if (owner.getActivity() != null) {
            // requireActivity() is reached only after that check, so a detached dialog does
            // nothing on click.
            PackageManager packageManager = owner.requireActivity().getPackageManager();
            // Both flags start false, so a missing package (NameNotFoundException) counts the same
            // as a disabled one.
            boolean businessEnabled = false;
            boolean whatsAppEnabled = false;
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.whatsapp", 0);
                whatsAppEnabled = applicationInfo.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.whatsapp.w4b", 0);
                businessEnabled = applicationInfo.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
            // With both apps enabled, the developer page opens; with one, that app's page opens;
            // with neither, nothing opens. For example, only com.whatsapp.w4b enabled gives false
            // and true and opens the business page.
            if (whatsAppEnabled && businessEnabled) {
                owner.openUrl("https://play.google.com/store/apps/developer?id=WhatsApp+LLC");
            } else if (whatsAppEnabled) {
                owner.openUrl("http://play.google.com/store/apps/details?id=com.whatsapp");
            } else if (businessEnabled) {
                owner.openUrl("http://play.google.com/store/apps/details?id=com.whatsapp.w4b");
            }
        }
    }
}
