package com.talrovik.crayonpuzzle.activities;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {

  public static final class permission {

    /**
     * Custom permission name used for C2D messages.
     */
    public static final String C2D_MESSAGE = "com.talrovik.crayonpuzzle.activities.permission.C2D_MESSAGE";

  }
}
