package app.consent

import f.h_2

abstract class BackPressActivity : h_2() {

    /**
     * Final, so subclasses change back behaviour by overriding onBackPressed, not this method.
     */
    final override fun s(): Boolean {
        onBackPressed() // Delegate to the activity's back handling
        return true
    }
}
