/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.ixvonia.springboard.models;

public class temp {}
