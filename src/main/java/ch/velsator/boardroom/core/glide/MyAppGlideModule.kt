/*
 * Extends Glide's AppGlideModule without overriding anything, so Glide's default configuration
 * applies.
 */
package ch.velsator.boardroom.core.glide

import com.bumptech.glide.module.AppGlideModule

class MyAppGlideModule : AppGlideModule()
