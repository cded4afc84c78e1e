/*
 * Exposes one custom permission name as a string constant for lookups.
 */
package com.obvovia.fifdeg;

public final class Manifest {
   public static final class permission {
    public static final String MIPUSH_RECEIVE = "cn.rongcloud.im.permission.MIPUSH_RECEIVE";
  }
}
