package net.weltato.business.appraise.ketang.service;

/**
* 描述:log任务类型 接口层
*/
public interface ILogTasktypeBaseService{
    
}
