package app.consent

import androidx.appcompat.app.AppCompatActivity

abstract class BackPressActivity : AppCompatActivity() {

    /**
     * Final, so subclasses change back behaviour by overriding onBackPressed, not this method.
     */
    final override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // Delegate to the activity's back handling
        return true
    }
}
