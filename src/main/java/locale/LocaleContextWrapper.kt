package locale

import android.content.Context
import android.content.ContextWrapper

/**
 * Wraps the context that LocaleHelper has set to the user's language, for attachBaseContext.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        fun wrap(context: Context): ContextWrapper = LocaleContextWrapper(context)
    }
}
