// Stand-in for the JustIN mobile-key SDK's opening result (com.oblevex.justinmobile.sdk.model, not
// served). The app only passes it on.
package com.oblevex.justinmobile.sdk.model;

public class Result {
}
