/*
 * Binds each DevSettingItem from the host fragment's settings list to a recycled row, and turns a
 * tap into a call of that item's confirmAction. onBindViewHolder first resets the row's shared
 * views, then branches on the item type: TEXT runs the action at once and copies its text on long
 * press, SWITCH shows a toggle, and ALERT, SINGLE_SELECT and INPUT_TEXT open an AlertDialog first.
 * Each path that calls confirmAction then passes the item to the host's refreshSetting.
 */
package com.lordaren.ktv.setting.base

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lordaren.ktv.buildaar.R
import com.lordaren.ktv.setting.DevSettingFragment

internal class DevSettingAdapter(private val host: DevSettingFragment) :
  RecyclerView.Adapter<SettingViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return SettingViewHolder(inflater, R.layout.ktv_dev_setting_item, parent)
  }

  /**
   * The adapter keeps no list of its own, so positions and the count both index straight into
   * host.settings.
   */
  fun getItems(): List<DevSettingItem> = host.settings

  @SuppressLint("ObsoleteSdkInt", "UseCompatLoadingForDrawables")
  override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
    val item = getItems()[position]
    val title = holder.itemView.findViewById<TextView>(R.id.title)
    val desc = holder.itemView.findViewById<TextView>(R.id.desc)
    val switchView = holder.itemView.findViewById<SwitchCompat>(R.id.setting_switch)
    val switchViewContainer = holder.itemView.findViewById<ViewGroup>(R.id.setting_switch_container)

    // Views are recycled, so the visibility of desc and of the switch is reset here before the
    // type branch sets it again.
    title.text = item.title
    desc.text = item.desc
    desc.visibility = View.VISIBLE
    switchViewContainer.visibility = View.GONE
    // Only TEXT rows set a long-click listener, so drop the one this holder may still carry.
    holder.itemView.setOnLongClickListener(null)
    // The row background depends only on whether the item has a confirmAction.
    holder.itemView.background = if (item.confirmAction != null) {
      holder.itemView.context.resources.getDrawable(R.drawable.dev_setting_item_bg)
    } else {
      holder.itemView.context.resources.getDrawable(R.drawable.dev_setting_item_text_bg)
    }

    when (item.type) {
      DevSettingType.TEXT -> {
        holder.itemView.setOnClickListener {
          runAction(holder, item)
        }
        holder.itemView.setOnLongClickListener {
          copyToClipboard(item.desc)
          Toast.makeText(holder.itemView.context,"文件已复制", Toast.LENGTH_SHORT).show()
          true
        }
      }

      DevSettingType.ALERT -> {
        holder.itemView.setOnClickListener {
          showConfirmDialog(holder, item)
        }
      }

      DevSettingType.SWITCH -> {
        bindSwitchItem(switchViewContainer, desc, switchView, item, holder)
      }

      DevSettingType.SINGLE_SELECT -> {
        holder.itemView.setOnClickListener {
          showSingleChoiceDialog(holder, item)
        }
      }

      DevSettingType.INPUT_TEXT -> {
        holder.itemView.setOnClickListener {
          showInputDialog(holder, item)
        }
      }
    }
  }

  private fun bindSwitchItem(
    switchViewContainer: ViewGroup,
    desc: TextView,
    switchView: SwitchCompat,
    item: DevSettingItem,
    holder: SettingViewHolder
  ) {
    desc.visibility = View.GONE
    switchViewContainer.visibility = View.VISIBLE
    // Removing the old listener first stops the isChecked assignment below from firing a listener
    // left by a previous binding of this holder.
    switchView.setOnCheckedChangeListener(null)
    // The key is read as a case-insensitive "true", so "true" or "TRUE" checks the switch, while
    // null or any other text leaves it off.
    switchView.isChecked = item.selectedKey?.toBoolean() ?: false
    updateSwitchStyle(switchView)

    switchView.setOnCheckedChangeListener { _, isChecked ->
      item.confirmAction?.invoke(isChecked.toString())
      host.refreshSetting(item)
    }

    // A row click reports the opposite of the current switch state
    holder.itemView.setOnClickListener {
      item.confirmAction?.invoke((!switchView.isChecked).toString())
      host.refreshSetting(item)
    }
  }

  private fun updateSwitchStyle(switchView: SwitchCompat) {
    switchView.setSwitchTextAppearance(
      switchView.context,
      if (switchView.isChecked)  R.style.SwitchOn
      else R.style.SwitchOff
    )
  }

  override fun getItemCount(): Int {
    return getItems().size
  }

  /**
   * A TEXT row sends its current desc to the action, or an empty string when desc is null.
   */
  private fun runAction(holder: SettingViewHolder, item: DevSettingItem) {
    item.confirmAction?.invoke(item.desc ?: "")
    host.refreshSetting(item)
  }

  private fun showInputDialog(holder: SettingViewHolder, item: DevSettingItem) {
    val editText = EditText(holder.itemView.context)
    val builder =
      AlertDialog.Builder(holder.itemView.context, 0)
        .setTitle(item.title)
        .setCancelable(true)
        .setView(editText)
        .setPositiveButton("确认") { dialog: DialogInterface?, which: Int ->
          item.confirmAction?.invoke(editText.text?.toString() ?: "")
          host.refreshSetting(item)
          dialog?.dismiss()
        }
        .setNegativeButton("取消") { dialogInterface: DialogInterface?, i: Int ->
          dismissDialog(dialogInterface, i)
        }
    builder.show()
  }

  private fun showSingleChoiceDialog(holder: SettingViewHolder, item: DevSettingItem) {
    // The values of a LinkedHashMap keep insertion order, so positions in array line up with
    // item.items.keys; for example, {"a"→"A", "b"→"B"} with selectedKey "b" checks index 1, and an
    // absent key gives -1, which checks nothing.
    val array = item.items.values.map { it as CharSequence }.toTypedArray()
    val builder =
      AlertDialog.Builder(holder.itemView.context, 0)
        .setTitle(item.title)
        .setCancelable(true)
        .setSingleChoiceItems(array, item.items.keys.indexOf(item.selectedKey)) { dialog, which ->
          val selected = array[which]
          // The choice is matched back to its key by value, so if two keys share a label, the
          // first one in insertion order wins.
          for ((k, v) in item.items) {
            if (v != selected) continue
            // selectedKey is stored before the action runs, so the next time the dialog opens, it
            // checks this choice.
            item.selectedKey = k
            item.confirmAction?.invoke(k)
            dialog?.dismiss()
            host.refreshSetting(item)
            break
          }
        }
    builder.show()
  }

  private fun showConfirmDialog(holder: SettingViewHolder, item: DevSettingItem) {
    val builder =
      AlertDialog.Builder(holder.itemView.context, 0)
        .setTitle(item.title)
        .setCancelable(true)
        .setMessage(item.detailMsg)
        .setPositiveButton("确认") { dialog: DialogInterface?, which: Int ->
          item.confirmAction?.invoke(item.desc ?: "")
          host.refreshSetting(item)
          dialog?.dismiss()
        }
        .setNegativeButton("取消") { dialog: DialogInterface?, which: Int ->
          cancelDialog(dialog, which)
        }

    builder.show()
  }

  private fun dismissDialog(di: DialogInterface?, i: Int) {
    di?.dismiss()
  }

  private fun cancelDialog(di: DialogInterface?, i: Int) {
    di?.dismiss()
  }

  private fun copyToClipboard(text: String?) {
    val clipboardManager = getHostContext()
      .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
  }

  /**
   * requireContext throws if the fragment is not attached, so a long press is only handled while
   * the host is attached.
   */
  private fun getHostContext(): Context = host.requireContext()
}
