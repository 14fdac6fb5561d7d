/*
 * Component interface extending r5, with an empty abstract Builder extending p5.
 */
package org.fennora.justexpenses.app;

import unnamed.p5;
import unnamed.r5;

public interface AppComponent extends r5 {

    abstract class Builder extends p5 {

    }
}
