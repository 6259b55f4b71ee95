package net.weltato.business.appraise.common.enums;

import com.we.core.common.enums.IEnum;

/**
 * 课堂日志类型
 */

public enum ClassroomLogTypeEnum implements IEnum{

	RESOURCE("resource","系统资源"),	//系统资源
	WORK("work","作业"),	//作业
	TEST("test","测试"),	//测试
	THEMEDISCUSS("themediscuss","主题讨论"),//主题讨论
	PANELDISCUSS("paneldiscuss","小组讨论"),//小组讨论
	WORKDISCUSS("workdiscuss","写作"),//写作
	VOTEDISCUSS("votediscuss","投票"),//投票
	DISCUSS("discuss","新版互动讨论"),//新版互动讨论
	XUEAN("xuean","学案"),
	CUTSCREENSHOT("cutscreenshot","截图做题"),	//截图做题
	BRUSH("brush","画笔"),	//画笔
	PRAISE("praise","表扬"),	//表扬
	OTHER("other","其他"),	//其他
	MATCHING("matching","连线题"),	//连线题
	FILLBLANK("fillblank","填空题"),	//填空题
	RACEANSWER("raceanswer","抢答"),	//抢答
	RANDOMIZE("randomize","随机选人"),	//随机选人
	SCREENBROADCAST("screenbroadcast","屏幕广播"),	//屏幕广播
	SCREENSELECTION("screenselection","学生演示"),	//学生演示
	FULLSCREENSHOT("fullscreenshot","推屏做题"),	//推屏做题
	EBOOK("ebook","电子书"),	//电子书
	ASSET("asset","自建资源"),	//自建资源
	PREPARE("prepare","备课夹"),	//备课夹
	FILE("file","文件"),	//文件
	SCHOOLRES("schoolres","校本资源"),	//校本资源
	DISTRICTRES("districtres","区本资源"),	//区本资源
	SHAREDRES("sharedres","共享资源"),	//共享资源
	WORKITEMANSWER("workitemanswer","作业单题答案"),//作业单题答案
	
	/**
	 * These answer types pair with CUTSCREENSHOT and FULLSCREENSHOT above. Their codes carry an
	 * "answer" suffix, so they never clash with the task codes.
	 */
	CUTSCREENSHOTANSWER("cutscreenshotanswer","截图答案"),	//截图作业答案
	FULLSCREENSHOTANSWER("fullscreenshotanswer","推屏答案");	//推屏作业答案
	
	
	private String key;
	private String value;
	
	/**
	 * key() returns the lowercase code and value() the Chinese label. Keep keys unique so that a
	 * code maps back to exactly one constant.
	 */
	private ClassroomLogTypeEnum(String key , String value){
		this.key = key;
		this.value = value;
	}
	
	
	@Override
	public String key() {
		return this.key;
	}
	
	@Override
	public String value() {
		return this.value;
	}

}
