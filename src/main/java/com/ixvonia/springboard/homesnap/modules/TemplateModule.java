package com.ixvonia.springboard.homesnap.modules;

import com.google.inject.Binder;

/**
 * Base injection module for the application. Contains bindings and configuration that pertain to the application at a high level.
 */
public class TemplateModule implements com.google.inject.Module {

    /**
     * No bindings are declared, so injection falls back to default construction.
     */
    @Override
    public void configure(Binder binder) {

    }
}
