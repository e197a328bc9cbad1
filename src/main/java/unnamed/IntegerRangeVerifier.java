/*
 * Accepts text only if it parses as an int that lies within the inclusive long bounds given.
 */
package unnamed;

public class IntegerRangeVerifier extends ValidatingTextField {

 private long minValue = Long.MIN_VALUE;
 private long maxValue = Long.MAX_VALUE;

 public IntegerRangeVerifier() {

 }

 public IntegerRangeVerifier(long minValue, long maxValue) {
  this.minValue = minValue;
  this.maxValue = maxValue;
 }
 @Override
 public boolean isValid(java.lang.String negative_currency) {
  int x = -1;
try {
 // Null, blank, space-padded or out-of-int-range text fails to parse and returns false; with
 // bounds 1 and 10, "10" passes and "11" fails.
 x = Integer.parseInt(negative_currency);
}
catch(Exception e) {
 return false;
}
  if(x > maxValue)
   return false;
  else if(x < minValue)
   return false;
  return true;
 }

}
