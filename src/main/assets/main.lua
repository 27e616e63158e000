-- The app's Lua side: LuaManager.start() runs it once init has set app_id, app_version,
-- context and package_name. The ad service is not part of this app: on_click stands in for
-- the ad's action with a Toast.

local Toast = luajava.bindClass("android.widget.Toast")
local R_drawable = luajava.bindClass("sk.calvario.androlua.R$drawable")

-- Puts a new ad button on activity, placed by params.
function add_o(params, activity)
	local button = luajava.newInstance("sk.calvario.androlua.view.ImageAdButton", activity)
	button:setBackgroundResource(R_drawable.ad_animation)
	button:setAdButtonLua(luajava.createProxy("sk.calvario.androlua.view.ImageAdButton$AdButtonLua", {
		on_click = function() on_click(activity) end
	}))
	activity:addContentView(button, params)
end

-- The ad's action.
function on_click(activity)
	Toast:makeText(activity, "Ad " .. app_id .. " " .. app_version .. " for " .. package_name, Toast.LENGTH_SHORT):show()
end
