/*
 * Shows the stored logged-in users as a list, letting the caller pick one, add one, or remove one
 * by swiping. onCreate reads the names from Realm once and fills userDaoByNameMap as a side
 * effect. onViewCreated then hands the names to the adapter and wires up swipe deletion and its
 * underlay drawing. Selections and add requests go to the listener given through setListener. A
 * delete changes the Realm store and then reloads both the names and the map.
 */
package app.report

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserListBinding2
import app.report.LoggedUserAdapter as UserAdapter
import com.tracklinepro1.gps.R
import com.renlavel.gps.tracker.model.LoginedUserDao

class LoggedUsersDialog : DialogFragment(), UserAdapter.ItemClickListener,
    SwipeDeleteCallback.SwipeDeleteListener {

    interface UserSelectionListener {
        fun onUserSelected(user: LoginedUserDao?)
        fun onAddUser()
    }

    lateinit var binding: UserListBinding2
    private var listener: UserSelectionListener? = null
    /**
     * Keyed by userName, so two stored users with the same name collapse into one entry: the last
     * one iterated.
     */
    private var userDaoByNameMap: MutableMap<String, LoginedUserDao>? = null
    /**
     * The order follows HashMap key iteration, not storage order, and it can change after each
     * reload.
     */
    private var userNameList: List<String>? = null
    private var userAdapter: UserAdapter? = null

    companion object Factory {
        fun create(): LoggedUsersDialog = LoggedUsersDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userNameList = getUserNameList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.logined_users_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserListBinding2.bind(view)
        userAdapter = UserAdapter(requireContext(), userNameList).apply {
            setItemClickListener(this@LoggedUsersDialog)
        }
        binding.usersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.usersRecyclerView.adapter = userAdapter
        binding.btnAddUser.setOnClickListener { onAddUserClick(this@LoggedUsersDialog, it) }
        // The same SwipeDeleteCallback goes to both the touch helper and CanvasDecoration, so the
        // decoration draws from the object that handles the swipes.
        val swipeDeleteCallback = SwipeDeleteCallback(this)
        val itemTouchHelper = ItemTouchHelper(swipeDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.usersRecyclerView)
        binding.usersRecyclerView.addItemDecoration(
            CanvasDecoration(
                swipeDeleteCallback
            )
        )
    }


    override fun onDelete(pos: Int) {
        val currentUserName = PrefStore.accessor.userName.toString()
        // Deleting the active user is refused. pos indexes userNameList, which must match the
        // adapter's current items.
        if (currentUserName == userNameList?.get(pos)) {
            Toast.makeText(requireContext(), "switch user first", Toast.LENGTH_SHORT).show()
            return
        }
        val newList = deleteUserAt(pos)
        // Reassigned before the adapter update so that later swipe positions index the new list.
        userNameList = newList
        userAdapter?.setItems(newList)
    }

    override fun onItemSelected(name: String?) {
        // An unknown or null name sends null to the listener; the dialog closes either way.
        listener?.onUserSelected(userDaoByNameMap?.get(name))
        dismiss()
    }

    fun deleteUserAt(pos: Int): List<String> {
        val realm = RealmProvider().realm
        // The lookup and delete run inside one transaction, and only the first record matching the
        // name is removed.
        realm?.beginTransaction()
        val findFirst = realm?.where(LoginedUserDao::class.java)
            ?.equalTo("userName", userNameList?.get(pos))
            ?.findFirst()
        findFirst?.deleteFromRealm()
        realm?.commitTransaction()
        return getUserNameList()
    }

    fun getUserNameList(): List<String> {
        val realm = RealmProvider().realm
        val namesSet = HashMap<String, LoginedUserDao>()
        // A fresh map replaces the old one on every call, so lookups reflect only the latest read.
        userDaoByNameMap = namesSet
        realm?.where(LoginedUserDao::class.java)
            ?.findAll()
            ?.forEach {
                namesSet[it.userName] = it
            }
        return ArrayList(namesSet.keys)
    }

    fun setListener(selectionListener: UserSelectionListener?) {
        listener = selectionListener
    }

    private fun onAddUserClick(dialog: LoggedUsersDialog, view: View) {
        val size = userNameList?.size ?: 0
        // For example, with five names listed, size 5 meets the limit, so a toast appears and
        // onAddUser is not called; with four, the listener is told.
        if (size >= 5) {
            Toast.makeText(dialog.requireContext(), "only 5 users logged in at a time", Toast.LENGTH_SHORT).show()
            return
        }
        listener?.onAddUser()
    }


    class CanvasDecoration(
        private val helper: SwipeDeleteCallback
    ) : RecyclerView.ItemDecoration() {

        /**
         * onDraw runs before the child rows are drawn, so whatever drawUnderlay paints sits
         * beneath them.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            helper.drawUnderlay(c)
        }
    }
}
