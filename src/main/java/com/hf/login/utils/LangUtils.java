/*
 * Static helpers that build hash codes by repeating seed * 37 + value, for example hashCode(17,
 * true) = 629 + 1 = 630, plus a null-tolerant equals that treats two nulls as equal.
 */
package com.hf.login.utils;

public class LangUtils {
   public static final int HASH_SEED = 17;
   public static final int HASH_OFFSET = 37;

   private LangUtils() {
   }

   public static int hashCode(int seed, int hashcode) {
      return seed * 37 + hashcode;
   }

   public static int hashCode(int seed, Object obj) {
      return hashCode(seed, obj != null ? obj.hashCode() : 0);
   }

   public static int hashCode(int seed, boolean b) {
      return hashCode(seed, b ? 1 : 0);
   }

   public static boolean equals(Object obj1, Object obj2) {
      return obj1 == null ? obj2 == null : obj1.equals(obj2);
   }
}
