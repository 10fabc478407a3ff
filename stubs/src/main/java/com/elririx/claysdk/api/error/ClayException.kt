// Stand-in for the Clay door-lock SDK exception (com.elririx.claysdk.api.error.ClayException, not served).
package com.elririx.claysdk.api.error

class ClayException(val errorCode: Int) : Exception("Clay error $errorCode")
