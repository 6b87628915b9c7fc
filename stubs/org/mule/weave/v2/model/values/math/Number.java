// Stand-in for the script runtime's number model: an exact decimal.
package org.mule.weave.v2.model.values.math;

import java.math.BigDecimal;
import java.math.MathContext;

public final class Number implements Comparable<Number> {
   private final BigDecimal value;

   public Number(BigDecimal value) {
      this.value = value;
   }

   public static Number of(long value) {
      return new Number(BigDecimal.valueOf(value));
   }

   public BigDecimal toBigDecimal() {
      return value;
   }

   public Number plus(Number other) {
      return new Number(value.add(other.value));
   }

   public Number minus(Number other) {
      return new Number(value.subtract(other.value));
   }

   public Number times(Number other) {
      return new Number(value.multiply(other.value));
   }

   /** Exact where the quotient ends, else to 34 significant digits. */
   public Number dividedBy(Number other) {
      try {
         return new Number(value.divide(other.value));
      } catch (ArithmeticException notExact) {
         return new Number(value.divide(other.value, MathContext.DECIMAL128));
      }
   }

   public boolean isWhole() {
      return value.signum() == 0 || value.scale() <= 0 || value.stripTrailingZeros().scale() <= 0;
   }

   public int compareTo(Number other) {
      return value.compareTo(other.value);
   }

   public boolean equals(Object other) {
      return other instanceof Number && compareTo((Number) other) == 0;
   }

   public int hashCode() {
      return value.stripTrailingZeros().hashCode();
   }

   public String toString() {
      return value.toPlainString();
   }
}
