/*
 * Binds the App as the plain Application and supplies a default P3.b_2 from P3.a_2.E to the Dagger
 * graph.
 */
package org.fennora.justexpenses.app

import android.app.Application
import dagger.Module
import dagger.Provides

@Module
abstract class AppModule {
    @Module
    companion object {
        @Provides
        fun provideApplication(app: App): Application = app

        @Provides
        fun provideDefault(): P3.b_2 = P3.a_2.E()
    }
}
