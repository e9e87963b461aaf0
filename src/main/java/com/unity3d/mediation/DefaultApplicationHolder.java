/*
 * Keeps the Application passed at construction; the field is final and never replaced.
 */
package com.unity3d.mediation;

import android.app.Application;

public class DefaultApplicationHolder implements ApplicationHolder {

    public final Application application;

    public DefaultApplicationHolder(Application application) {
        this.application = application;
    }
}
