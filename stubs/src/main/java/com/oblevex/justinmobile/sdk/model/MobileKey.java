// Stand-in for the JustIN mobile-key SDK's mobile key (com.oblevex.justinmobile.sdk.model, not
// served). No lock ever wrote to it, so every tag reads as empty.
package com.oblevex.justinmobile.sdk.model;

import com.oblevex.justinmobile.obscured.KeyTagRequest;

public class MobileKey {

    public KeyTag getKeyTag(KeyTagRequest request) {
        return new KeyTag(new byte[0]);
    }

    public static class KeyTag {
        private final byte[] bytes;

        KeyTag(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
