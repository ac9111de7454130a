/*
 * Validates the registration form in this order: name, password, confirmation, verification code.
 * The first rule that fails is shown as a toast. When all pass, it starts CheckUsernameThread with
 * the name and the encoded password.
 */
package com.taldabex.ui;

import com.pelvaro.bookshop.utils.PasswordEncoder;

import android.view.View;

final class RegisterSubmitClickListener 
implements View.OnClickListener 
{
	private RegisterActivity activity;
	
	RegisterSubmitClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		// length > 3 accepts names of four or more characters, such as "abcd", and rejects "abc".
		if (this.activity.nameEdit.getText().toString().length() > 3) 
		{
			// length > 5 accepts passwords of six or more characters.
			if (this.activity.pwdEdit1.getText().toString().length() > 5) 
			{
				if (this.activity.pwdEdit1.getText().toString()
						.equals(this.activity.pwdEdit2.getText().toString())) 
				{
					if (this.activity.checkCodeEdit.getText().toString().length() > 0) 
					{
						CheckUsernameThread rat = new CheckUsernameThread(
								this.activity);
						
						rat.userName = this.activity.nameEdit.getText()
								.toString();
						// The password is encoded here, so the later registration threads only
						// carry the encoded form.
						rat.password = PasswordEncoder
								.encode(this.activity.pwdEdit1.getText()
										.toString());
						rat.secret = PasswordEncoder
								.encode("00000000-0000-0000-0000-000000000000");
						rat.start();
					} 
					else
					{
						this.activity.showToast("请输入验证码！");
						
					}
				}
				else 
				{
					this.activity.showToast("两次密码输入不同，请核对！");
					
				}
			} 
			else 
			{
				this.activity.showToast("输入的密码需要大于6位！");
				
			}
		} 
		else 
		{
			this.activity.showToast("请输入大于4位字符的用户名！");
			
		}
	}
}
