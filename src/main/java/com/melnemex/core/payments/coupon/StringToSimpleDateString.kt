package com.melnemex.core.payments.coupon

import java.text.SimpleDateFormat

interface StringToSimpleDateString {

    /**
     * Metodo de extension que permite convertir un string a un date string simple*/
    fun String.toSimpleDateString(): String{
        // Input must begin with yyyy-MM-dd'T'HH:mm:ss, else ParseException; output keeps
        // day/month/year only.
        val initInputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val initParse = initInputFormat.parse(this)

        val initOutputFormat = SimpleDateFormat("dd/MM/yyyy")
        return initOutputFormat.format(initParse)
    }

}
