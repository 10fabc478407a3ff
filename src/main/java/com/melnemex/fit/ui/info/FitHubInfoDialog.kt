/*
 * Shows a popup with a fitness center's name, address and phone number on top of an AlertDialog.
 * The layout binding is inflated when the object is built, but nothing appears until init()
 * attaches the view, fills the fields, wires the clicks and shows the dialog. Phone and
 * change-center taps are passed out through Listener, and the change-center button is offered only
 * to users who are not subscribed.
 */
package com.melnemex.fit.ui.info

import android.app.Activity
import android.graphics.Paint
import androidx.appcompat.app.AlertDialog
import com.melnemex.fit.databinding.DialogFitHubInfoBinding
import com.melnemex.generic.framework.extension.view.visible

class FitHubInfoDialog(
    activity: Activity,
    private val name: String,
    private val address: String,
    private val phoneNumber: String,
    private val subscribed: Boolean,
    private val listener: Listener
) :
    AlertDialog(activity) {
    private lateinit var binding: DialogFitHubInfoBinding

    interface Listener {
        fun onPhoneNumberClicked(phoneNumber: String)
        fun onChangeCenterClicked()
    }

    init {
        binding = DialogFitHubInfoBinding.inflate(activity.layoutInflater)
    }

    /**
     * Must be called once after construction; setView runs before show so the dialog opens with
     * the filled layout.
     */
    fun init() {
        setView(binding.root)
        initViews()
        show()
    }

    private fun initViews() {
        initIvCross()
        initName()
        initAddress()
        initPhone()
        initBtn()
    }

    private fun initIvCross() {
        binding.ivCross.setOnClickListener { dismiss() }
    }

    private fun initName() {
        binding.tvName.text = name
    }

    private fun initAddress() {
        binding.tvAddress.text = address
    }

    private fun initPhone() {
        // OR-ing the flag adds an underline while keeping the paint flags the layout already set,
        // so the number reads as a link.
        binding.tvPhone.paintFlags = binding.tvPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPhone.text = phoneNumber
        binding.tvPhone.setOnClickListener { listener.onPhoneNumberClicked(phoneNumber) }
    }

    private fun initBtn() {
        // When subscribed, the button keeps the visibility the layout gives it and gets no click
        // handler.
        if (!subscribed) {
            binding.btn.visible()
            binding.btn.setOnClickListener {
                listener.onChangeCenterClicked()
                dismiss()
            }
        }
    }
}
