/*
 * Declares an empty class with no members of its own.
 */
package com.alsano.dhiraj.resocomni.util;

public class CircleTransform
       {
}
