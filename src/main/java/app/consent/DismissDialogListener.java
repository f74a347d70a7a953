/*
 * Dialog button listener that only dismisses the prompt dialog it was built with, whichever button
 * was pressed.
 */
package app.consent;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final WhatsAppPrompt.PromptDialog owner;

    public DismissDialogListener(WhatsAppPrompt.PromptDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.dismiss();
    }
}
