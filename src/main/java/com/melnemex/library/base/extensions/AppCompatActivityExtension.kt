/*
 * Installs a Toolbar as the activity's action bar with its title cleared. One variant adds an up
 * arrow that triggers back navigation; the other adds none.
 */
package com.melnemex.library.base.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

fun AppCompatActivity.initTb(tb: Toolbar) {
    setSupportActionBar(tb)
    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    this.supportActionBar?.title = null
    tb.setNavigationOnClickListener {
        onBackPressed()
    }
}

fun AppCompatActivity.initTbWithoutBack(tb: Toolbar) {
    setSupportActionBar(tb)
    supportActionBar?.title = null
}
