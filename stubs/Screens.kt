// Stand-ins for the Cocos game screen and the login screen, which are not part of this program.
package com.xy.qzfl2048.about_cocos.pager

import android.app.Activity

class MainGameActivity : Activity()

class LoginActivity : Activity()
