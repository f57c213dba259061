/*
 * Shows one card per Android account by converting each account into a SchneiderUser through the
 * AccountManager at bind time. Clicks on the card, edit and logout controls are passed to an
 * optional listener. The public editMode and activeUsers flags are read only while a row is bound,
 * so rows already on screen keep their look until they are rebound. Removing an account asks for
 * confirmation, deletes it through the AccountManager, drops it from the local array, refreshes
 * the list and then tells the listener.
 */
package com.torvaTro.login.accounts.adapter

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.torvaTro.login.R
import com.torvaTro.login.accounts.AccountsActivity
import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.utils.toSchneiderUser

/**
 * accounts is a var because a confirmed removal replaces it with a filtered copy.
 */
class AccountsAdapter(private var accounts: Array<Account>,
                      private val listener: AccountsActivity.OnUserSelected?):
        RecyclerView.Adapter<AccountsAdapter.ViewHolder>() {


    /**
     * When true, each row bound afterwards shows editBar and hides standardBar; when false, the
     * reverse.
     */
    var editMode = false;
    /**
     * When true, the initials badge gets a rounded border tinted with the primary color.
     */
    var activeUsers = false;
    /**
     * Every child view is looked up once, when the holder is created; each cast throws if
     * item_accounts lacks the matching id or view type.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var userCard: CardView = itemView.findViewById<View>(R.id.userCard) as CardView
        var userFullName: TextView = itemView.findViewById<View>(R.id.userFullName) as TextView
        var userEmail: TextView = itemView.findViewById<View>(R.id.userEmail) as TextView
        var editBar: LinearLayout =itemView.findViewById<View>(R.id.editBar) as LinearLayout
        var standardBar: LinearLayout =itemView.findViewById<View>(R.id.standardMode) as LinearLayout
        var userInitials: TextView = itemView.findViewById<View>(R.id.userInitials) as TextView
        var userCompany: TextView = itemView.findViewById<View>(R.id.userCompany) as TextView
        var logout:TextView = itemView.findViewById<View>(R.id.logout) as TextView
        var remove:TextView = itemView.findViewById<View>(R.id.remove) as TextView
        var editProfile : Button = itemView.findViewById<View>(R.id.profile) as Button

    }

    override fun getItemCount():Int{
        return accounts.size
    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):ViewHolder {
        val inflater  = LayoutInflater.from(parent.context)
        val view =inflater.inflate(R.layout.item_accounts, parent, false)
        return ViewHolder(view)
    }

    /**
     * Account data is read from the AccountManager on every bind, so what a row shows matches the
     * stored account at that moment.
     */
    override fun onBindViewHolder(holder:ViewHolder, position:Int){
        val context = holder.itemView.context
        val account =  accounts[position]
        val accountManager = AccountManager.get(context)
        var user: SchneiderUser = account.toSchneiderUser(accountManager)
        holder.userFullName.setText(user.firstName+" "+user.lastName)
        if(activeUsers){
            val borderDrawable = ContextCompat.getDrawable(context,R.drawable.rounded_border)
            borderDrawable?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context,R.color.primaryColor), PorterDuff.Mode.SRC))
            holder.userInitials.background = borderDrawable
        }
        // The first character of each name is joined, so "Ada" and "Lovelace" give "AL"; a null or
        // empty first or last name throws here.
        holder.userInitials.setText(String.format("%s%s",user.firstName?.toCharArray()!![0].toString(),user.lastName?.toCharArray()!![0].toString()))
        // The literal string "null" is treated the same as a missing company, and the company line
        // is then hidden.
        if(user.companyName != null && !user.companyName.equals("null")){
            holder.userCompany.setText(user.companyName)
            holder.userCompany.visibility = View.VISIBLE
        }else{
            holder.userCompany.visibility = View.GONE
        }
        holder.userEmail.setText(user.email)
        // Logout is shown only when a refresh token is present; the edit-profile button is made
        // visible only in that branch.
        if(user.refreshToken == null || user.refreshToken.equals("null")){
            holder.logout.visibility = View.INVISIBLE
        }else{
            holder.logout.visibility = View.VISIBLE
            holder.editProfile.visibility = View.VISIBLE
        }

        holder.standardBar.visibility = if(editMode) View.GONE else View.VISIBLE
        holder.editBar.visibility = if(editMode) View.VISIBLE else View.GONE

        // The account is stored in each control's tag so click handlers read it from the clicked
        // view instead of from the bind position.
        holder.remove.tag= account
        holder.userCard.tag= account
        holder.editProfile.tag= account
        holder.logout.tag= account

        holder.userCard.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (listener != null){
                    listener.onSuccess((v.tag as Account))
                }
            }
        })

        holder.editProfile.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (listener != null){
                    listener.onEdit((v.tag as Account))
                }
            }
        })

        // Both buttons are hidden at once, before the listener is told, so the row reflects the
        // logout right away.
        holder.logout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                holder.editProfile.visibility =View.GONE
                holder.logout.visibility =View.GONE
               if (listener != null){
                    listener.onLogout((v.tag as Account))
                }
            }
        })

        holder.remove.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // The confirmation dialog is titled with this row's email, captured when the row
                // was bound.
                var account = v.tag as Account
                //Alert dialog to confirm the deletion
                var dialog = AlertDialog.Builder(context)
                    .setTitle(user.email)
                    .setMessage(R.string.remove_account_confirmation_message)
                    .setPositiveButton(R.string.delete_file, object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            val accountManager = AccountManager.get(context)
                            // Passing a null handler makes AccountManager run this callback on the
                            // main thread, where changing the adapter and notifying it is allowed.
                            accountManager.removeAccount(account, object : AccountManagerCallback<Boolean>{
                                override fun run(future: AccountManagerFuture<Boolean>?) {
                                    // Every account with the same name is dropped. For example, in
                                    // the list [a, b, a], removing a leaves [b].
                                    // notifyDataSetChanged then rebinds all rows.
                                    accounts = accounts.filter { it -> ((it.name != account.name)) }.toTypedArray()
                                    notifyDataSetChanged()
                                    if(dialog != null){dialog.dismiss()}
                                    if (listener != null){
                                        listener.onRemove(account)
                                    }
                                }
                            },null)
                        }
                    })
                    .setNegativeButton(R.string.cancel,object :DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            if(dialog != null){dialog.dismiss()}
                        }
                    }
                    )
                    .create()

                    // The positive button can only be fetched once the dialog is showing, so its
                    // red color is applied in the show listener.
                    dialog.setOnShowListener(object : DialogInterface.OnShowListener{
                        override fun onShow(dialogInterface: DialogInterface?) {
                            val button = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                            button.setTextColor(ContextCompat.getColor(context, R.color.red))
                        }
                    })
                        dialog.show()


            }
        })
    }

}
