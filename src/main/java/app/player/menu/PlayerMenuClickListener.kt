/*
 * Opens the player menu as a drop-down popup on click. It inflates the menu layout, fills a
 * vertical list from the holder's menu items, stores the popup in the holder's state and then
 * anchors it to the menu button.
 */
package app.player.menu

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavo.R
import menuitems.MenuLogger
import playermenu.MenuAdapter

class PlayerMenuClickListener(val holder: GoProListener) : View.OnClickListener {

  override fun onClick(view: View?) {
    with(holder){
      var context: Context = state.context
      val inflater = context.getSystemService("layout_inflater")

      val contentView = (inflater as LayoutInflater).inflate(R.layout.ayp_player_menu, null)
      var recyclerView: RecyclerView = contentView.findViewById(R.id.recycler_view)
      recyclerView.layoutManager = LinearLayoutManager(context)
      val playerMenuItems = state.menuItems
      recyclerView.adapter = MenuAdapter(context, playerMenuItems)
      recyclerView.setHasFixedSize(true)

      var resource: Resources? = context.resources
      // -2 is the wrap-content size, so the popup sizes itself to its list in both directions.
      val menu = PopupWindow(contentView, -2, -2)
      menu.contentView = contentView
      menu.isFocusable = true
      menu.width = -2
      menu.height = -2

      state.popupWindow = menu
      // Both offsets are twelve times the 8dp dimension, negated, which moves the popup up and
      // left of the button; at 16 px per 8dp that is 192 px each way.
      menu.showAsDropDown(menuButton, -resource!!.getDimensionPixelSize(R.dimen.ayp_8dp) * 12, -resource.getDimensionPixelSize(R.dimen.ayp_8dp) * 12)

      // An empty menu still opens as a popup and is only logged.
      if (playerMenuItems.size == 0) {
        Log.e(MenuLogger::class.java.getName(), "The menu is empty")
      }
    }

  }
}
