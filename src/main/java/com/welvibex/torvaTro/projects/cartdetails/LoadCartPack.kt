/*
 * Builds a CartPack from the cart, its quotes, user files and easy labels, passing an empty list
 * as the fourth argument.
 */
package com.welvibex.torvaTro.projects.cartdetails

import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote

fun loadCartPack(
  cartItem: Cart,
  quotes: List<ProjectQuote>,
  userFiles: List<CartUserFile>,
  easyLabels: List<EasyLabel>
) = CartDetailsPresenter.CartPack(cartItem, quotes, userFiles, listOf(), easyLabels)
