/* Stand-in for the AuthCode library (not served here): which SMS would carry the code (length, sender prefix, body start, body words). */
package tech.michaelx.authcode;

public class CodeConfig {

    private final int codeLength;
    private final int smsFromStart;
    private final String smsBodyStartWith;
    private final String smsBodyContains;

    private CodeConfig(Builder b) {
        codeLength = b.codeLength;
        smsFromStart = b.smsFromStart;
        smsBodyStartWith = b.smsBodyStartWith;
        smsBodyContains = b.smsBodyContains;
    }

    public static class Builder {
        private int codeLength;
        private int smsFromStart;
        private String smsBodyStartWith;
        private String smsBodyContains;

        public Builder codeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public Builder smsFromStart(int smsFromStart) {
            this.smsFromStart = smsFromStart;
            return this;
        }

        public Builder smsBodyStartWith(String start) {
            this.smsBodyStartWith = start;
            return this;
        }

        public Builder smsBodyContains(String contains) {
            this.smsBodyContains = contains;
            return this;
        }

        public CodeConfig build() {
            return new CodeConfig(this);
        }
    }
}
