/*
 * Presents a list of carts by running repository and data-store calls in a coroutine scope tied to
 * the attached view, and sends results, progress and errors back through that view. attachView
 * must run before any other call, because it creates the job and scope that every other method
 * launches in. detachView cancels that job and drops the view, so pending work stops and later
 * view calls do nothing. loadCartList maps remote projects to carts, while reloadCartList reads
 * the data store and is the only method that fills the cached list that createCart and removeCart
 * update.
 */
package com.welvibex.torvaTro.projects.cartlist

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.base.model.CustomFieldsMapRequest
import com.welvibex.torvaTro.base.model.ProjectBrick
import com.welvibex.torvaTro.projects.getNewCartDefaultName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

class CartListPresenter(
    private val dataStore: CartsDataStore,
    private val mainRepository: MainRepository
) : CartListMVPPresenter {

    private var cartMVPView: CartListMVPView? = null
    /**
     * A new job is made on each attach. As a SupervisorJob, a failure in one launched coroutine
     * does not cancel the others.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    /**
     * Stays null until reloadCartList succeeds. Until then createCart and removeCart skip updating
     * and re-showing the list.
     */
    private var cartList: ArrayList<Cart>? = null
    override fun attachView(mvpView: CartListMVPView) {
        this.cartMVPView = mvpView
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        this.cartMVPView = null
    }

    override fun loadCartList() {
        presenterScope.launch {
            cartMVPView?.setProgressVisible(true)
            try {
                val carts = mainRepository.projectRepository.getBrickProjectList()
                // The cast needs the repository to return an ArrayList. Any other list type throws
                // ClassCastException, which the catch below shows as an error.
                cartMVPView?.showCarts(convertProjectToCart(carts as ArrayList<ProjectBrick>))
                cartMVPView?.setProgressVisible(false)
            } catch (th: Throwable) {
                cartMVPView?.setProgressVisible(false)
                cartMVPView?.showError(th)
            }
        }
    }

    private fun convertProjectToCart(list: ArrayList<ProjectBrick>): ArrayList<Cart> {
        val retList = ArrayList<Cart>()
        for (project in list) {
            retList.add(project.toCart())
        }
        return retList
    }

    /**
     * A null cartProducts becomes an empty list, so the list on Cart is never null here. The other
     * fields are copied as they are.
     */
    private fun ProjectBrick.toCart() = Cart(
        _id = this.id,
        name = this.title,
        cartProducts = this.cartProducts ?: arrayListOf(),
        files = this.files,
        lastModifiedDate = this.dateUpdated,
        clientDetails = this.clientDetails,
        customFieldsMap = this.customFieldsMap
    )

    override fun reloadCartList() {
        presenterScope.launch {
            cartMVPView?.setProgressVisible(true)
            try {
                val carts = dataStore.findCarts()
                cartMVPView?.setProgressVisible(false)
                // Copied so that later add and remove calls change this cache, not the list the
                // data store returned.
                cartList = ArrayList(carts)
                cartMVPView?.showCarts(carts)
            } catch (th: Throwable) {
                cartMVPView?.setProgressVisible(false)
                cartMVPView?.showError(th)
            }
        }
    }


    override fun createCart(cartName: String) {
        presenterScope.launch {
            // An empty or whitespace-only name is replaced by a default built from the cached
            // list, which may still be null.
            val cart = Cart(
                cartName.ifBlank { getNewCartDefaultName(cartList) },
                CartAccount()
            )
            // The id is made on the client before saving, so the cart has an id before the data
            // store sees it.
            cart._id = UUID.randomUUID().toString()

            try {
                val createdCart = dataStore.save(cart)
                cartMVPView?.onCartCreated(createdCart)
                cartList?.add(createdCart)
                cartList?.let { cartMVPView?.showCarts(it) }
                // Passes the locally built cart, not createdCart, with the mode "create".
                cartMVPView?.openCartDetails(cart, "create")
            } catch (th: Throwable) {
                cartMVPView?.showError(th)
            }
        }
    }

    override fun removeCart(cart: Cart) {
        presenterScope.launch {
            try {
                dataStore.delete(cart)
                // Removal from the cache depends on Cart equality matching the instance held in
                // the list.
                cartList?.remove(cart)
                cartList?.let { cartMVPView?.showCarts(it) }
            } catch (th: Throwable) {
                cartMVPView?.showError(th)
            }
        }
    }

    /**
     * Creates a remote project with status "New". If the response or its project is null, no
     * details open and the callback is not called, but progress is still hidden.
     */
    fun createProjectSPIM(cartName: String, callback: (cart: Cart) -> Unit) {
        presenterScope.launch {
            cartMVPView?.setProgressVisible(true)
            try {
                val createProjectRequest = CreateProjectRequest(
                    title = cartName,
                    customFieldsMap = CustomFieldsMapRequest(
                        status = "New"
                    )
                )
                val createdCart = mainRepository.projectRepository.createProjectSPIM(createProjectRequest)?.project
                createdCart?.let {
                    val cart = Cart(cartName, CartAccount())
                    // The new cart takes its id from the server's project, converted to a string.
                    cart._id = createdCart.id.toString()
                    cartMVPView?.openCartDetails(cart)
                    callback(cart)
                }
                cartMVPView?.setProgressVisible(false)
            }catch (th: Throwable) {
                cartMVPView?.showError(th)
                cartMVPView?.setProgressVisible(false)
            }
        }
    }
}
